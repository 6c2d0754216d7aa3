/*
 * Stores bitmaps on disk as a Volley image cache, backed by a size-capped LRU directory under the
 * app cache folder. Every key is first turned into its MD5 hex string, so putBitmap and getBitmap
 * agree on entry names. putBitmap compresses a bitmap into a one-stream entry and commits it only
 * if compression succeeds, and getBitmap decodes that stream back.
 */
package com.veldania.juli.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;
import com.veldania.juli.request.RequestManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * <b>概要:</b><br>
 * 图片缓存工具类
 */
@SuppressWarnings("deprecation")
public final class DiskBitmapCache implements ImageLoader.ImageCache {

	/**
	 * Opened once in the constructor and shared by the put, get, lookup, clear and directory
	 * calls.
	 */
	private DiskLruCache diskCache;
	/**
	 * These defaults stay in effect if opening the cache throws, because the constructor assigns
	 * the caller's format and quality only after a successful open.
	 */
	private Bitmap.CompressFormat compressFormat =  Bitmap.CompressFormat.JPEG;
	private int quality = 70;
	private static final int appVersion = 1;
	private static final int valueCount = 1;
	private static int bufferSize = 8192;

	/**
	 * 
	 * 构造函数
	 * 
	 * @param context
	 *            上下文环境
	 * @param uniqueName
	 *            磁盘缓存的文件
	 * @param maxSize
	 *            最大缓存大小
	 * @param compressFormat
	 *            图片的压缩格式
	 * @param quality
	 *            图片的质量0-100. 0 = lowest 100 = highest
	 */
	public DiskBitmapCache(Context context, String uniqueName, int maxSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		try {
			// Set up disk cache
			final String diskCachePath = context.getCacheDir().getPath();
			// The entry directory is the cache folder plus uniqueName, and maxSize is its byte
			// cap; least recently used entries are evicted beyond it.
			diskCache = DiskLruCache.open(new File(diskCachePath
					+ File.separator + uniqueName), appVersion, valueCount,
					maxSize);
			this.compressFormat = compressFormat;
			this.quality = quality;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法描述:将图片写入文件的四参数写入文件。并关闭流。
	 * 
	 * @param bitmap
	 *            要保存的图片
	 * @param editor
	 *            编辑器对象 指定路径
	 * @throws IOException
	 *             IO异常
	 * @throws FileNotFoundException
	 *             文件未找到的异常 返回值:boolean 是否写入成功。
	 */
	private boolean writeBitmap(Bitmap bitmap, DiskLruCache.Editor editor)
			throws IOException, FileNotFoundException {
		OutputStream out = null;
		try {
			out = new BufferedOutputStream(editor.newOutputStream(0),
					bufferSize);
			// compress returns false when the bitmap cannot be encoded, which putBitmap treats as
			// a failed write; the finally block closes the stream either way.
			return bitmap.compress(compressFormat, quality, out);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * 
	 * 方法描述:通过文件名字 创建缓存文件的路径
	 * 
	 * @param context
	 *            上下文。
	 * @param fileName
	 *            缓存文件的名字 返回值:File 缓存文件的路径
	 */
	private static File getCacheFile(Context context, String fileName) {
		final String cachePath = context.getCacheDir().getPath();
		return new File(cachePath + File.separator + fileName);
	}

	/**
	 * 
	 * 方法描述：将bitmap通过k,v类型放入。
	 * 
	 * @param key
	 *            磁盘
	 * @param data
	 *            bitmap 返回值:void
	 */
	@Override
	public final void putBitmap(String key, Bitmap data) {

		DiskLruCache.Editor editor = null;
		try {
			// edit returns null while another editor holds the same entry, and then the bitmap is
			// simply not stored.
			editor = diskCache.edit(hashKey(key));
			if (editor == null) {
				return;
			}

			if (writeBitmap(data, editor)) {
				// Only a fully written bitmap is committed; a false result aborts, so no partial
				// entry is left readable.
				diskCache.flush();
				editor.commit();
			} else {
				editor.abort();
			}
		} catch (IOException e) {
			try {
				if (editor != null) {
					// An IO failure mid-write also aborts the open edit; an error from abort
					// itself is dropped.
					editor.abort();
				}
			} catch (IOException ignored) {
			}
		}

	}

	/**
	 * 
	 * 方法描述：通过传入的key 获取对应的图片。
	 * 
	 * @param key
	 *            对应的key 返回值:Bitmap
	 */
	@Override
	public final Bitmap getBitmap(String key) {
		Bitmap bitmap = null;
		DiskLruCache.Snapshot snapshot = null;
		try {
			snapshot = diskCache.get(hashKey(key));
			if (snapshot == null) {
				return null;
			}
			final InputStream in = snapshot.getInputStream(0);
			if (in != null) {
				final BufferedInputStream buffIn = new BufferedInputStream(in,
						bufferSize);
				// decodeStream yields null for data it cannot decode, so such an entry reads as a
				// cache miss.
				bitmap = BitmapFactory.decodeStream(buffIn);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (snapshot != null) {
				snapshot.close();
			}
		}

		return bitmap;

	}

	/**
	 * 
	 * 方法描述： 检查key是否存在。
	 * 
	 * @param key
	 *            传入的key对象 返回值:boolean 是否存在key常量名
	 */
	private boolean containsKey(String key) {

		boolean contained = false;
		DiskLruCache.Snapshot snapshot = null;
		try {
			snapshot = diskCache.get(hashKey(key));
			contained = snapshot != null;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (snapshot != null) {
				snapshot.close();
			}
		}

		return contained;

	}

	/**
	 * 
	 * 方法描述：清除图片的缓存
	 */
	private void clearCache() {
		try {
			// Deleting closes the disk cache and removes all its files, so this instance can no
			// longer store or read afterwards.
			diskCache.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 方法描述：得到缓存的文件。
	 * 
	 * 返回值:File 缓存文件的路径
	 */
	private File getDirectory() {
		return diskCache.getDirectory();
	}

	/**
	 * 
	 * 方法描述：将key转换为MD5形式的缓存键。
	 * 
	 * @param key
	 *            涉及key值 返回值:String 缓存键
	 */
	private static String hashKey(String key) {
		// Raw keys such as URLs are not valid entry names for the disk cache; the 32-character
		// lowercase hex digest is.
		return RequestManager.md5Hex(key);
	}
}
