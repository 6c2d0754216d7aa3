/*
 * A server answer whose body is the list of filter groups.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class FilterList extends StatusMessage<List<Filter>> {
}
