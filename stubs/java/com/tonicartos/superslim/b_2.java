/*
 * Stand-in for SuperSLiM's GridSLM (obfuscated name b_2): its section-manager id a (GridSLM.ID) and
 * its layout params a_2 (GridSLM.LayoutParams), which keep the values set on them. No SuperSLiM
 * LayoutManager reads them; the list is laid out by a RecyclerView LayoutManager.
 */
package com.tonicartos.superslim;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class b_2 {
    public static final int a = 2;

    private b_2() {
    }

    /**
     * k = headerDisplay, m() = isHeaderInline(), n() = isHeaderOverlay(), o / n =
     * headerEndMarginIsAuto / headerStartMarginIsAuto, e = setSlm, a = setColumnWidth,
     * d = setFirstPosition; a(ViewGroup.LayoutParams) = from(...).
     */
    public static class a_2 extends RecyclerView.LayoutParams {
        private static final int HEADER_INLINE = 0x01;
        private static final int HEADER_OVERLAY = 0x08;

        public int k;
        public boolean o;
        public boolean n;
        private int sectionManager;
        private int columnWidth;
        private int firstPosition;

        private a_2(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        private a_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        private a_2(a_2 source) {
            super((ViewGroup.MarginLayoutParams) source);
            k = source.k;
            o = source.o;
            n = source.n;
            sectionManager = source.sectionManager;
            columnWidth = source.columnWidth;
            firstPosition = source.firstPosition;
        }

        public static a_2 a(ViewGroup.LayoutParams source) {
            if (source instanceof a_2) {
                return new a_2((a_2) source);
            }
            if (source instanceof ViewGroup.MarginLayoutParams) {
                return new a_2((ViewGroup.MarginLayoutParams) source);
            }
            return new a_2(source);
        }

        public boolean m() {
            return (k & HEADER_INLINE) != 0;
        }

        public boolean n() {
            return (k & HEADER_OVERLAY) != 0;
        }

        public void e(int sectionManagerId) {
            sectionManager = sectionManagerId;
        }

        public void a(int width) {
            columnWidth = width;
        }

        public void d(int position) {
            firstPosition = position;
        }
    }
}
