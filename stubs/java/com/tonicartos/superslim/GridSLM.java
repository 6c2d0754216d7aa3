/*
 * Stand-in for SuperSLiM's GridSLM: its section-manager id ID and its layout params LayoutParams,
 * which keep the values set on them. No SuperSLiM LayoutManager reads them; the list is laid out by a
 * RecyclerView LayoutManager.
 */
package com.tonicartos.superslim;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Setters and from only copy values: a GridSLM params is copied field by field, any other params
 * only as far as the RecyclerView params constructor copies it, and headerDisplay is tested as
 * bits, so 0x09 makes both isHeaderInline and isHeaderOverlay true.
 */
public final class GridSLM {
    public static final int ID = 2;

    private GridSLM() {
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private static final int HEADER_INLINE = 0x01;
        private static final int HEADER_OVERLAY = 0x08;

        public int headerDisplay;
        public boolean headerEndMarginIsAuto;
        public boolean headerStartMarginIsAuto;
        private int sectionManager;
        private int columnWidth;
        private int firstPosition;

        private LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        private LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        private LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
            headerDisplay = source.headerDisplay;
            headerEndMarginIsAuto = source.headerEndMarginIsAuto;
            headerStartMarginIsAuto = source.headerStartMarginIsAuto;
            sectionManager = source.sectionManager;
            columnWidth = source.columnWidth;
            firstPosition = source.firstPosition;
        }

        public static LayoutParams from(ViewGroup.LayoutParams source) {
            if (source instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) source);
            }
            if (source instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) source);
            }
            return new LayoutParams(source);
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public void setSlm(int sectionManagerId) {
            sectionManager = sectionManagerId;
        }

        public void setColumnWidth(int width) {
            columnWidth = width;
        }

        public void setFirstPosition(int position) {
            firstPosition = position;
        }
    }
}
