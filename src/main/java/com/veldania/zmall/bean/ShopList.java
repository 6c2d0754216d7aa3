/*
 * A server answer whose body is a list of Store entries.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class ShopList extends StatusMessage<List<Store>> {
}
