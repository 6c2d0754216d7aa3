/*
 * A server answer whose body is the list of notices.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class NoticeList extends StatusMessage<List<Notice>> {
}
