package com.veldania.zmall.bean;

import java.util.List;

/**
 * A goods category; in the shelf details each one carries its sub-categories.
 */
public class Shelf {
    private int shelf_id;
    private String shelf_name;
    private String shelf_img;
    private List<Shelf> children;

    public int getShelf_id() {
        return shelf_id;
    }

    public String getShelf_name() {
        return shelf_name;
    }

    public String getShelf_img() {
        return shelf_img;
    }

    public List<Shelf> getChildren() {
        return children;
    }
}
