/*
 * A server answer whose body is a list of order records.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class BackGoodsRecordsList extends StatusMessage<List<BackGoodsRecords>> {
}
