/*
 * A server answer whose body is the list of Shelf categories.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class ShelfList extends StatusMessage<List<Shelf>> {
}
