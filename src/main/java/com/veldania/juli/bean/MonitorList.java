/*
 * The parsed server reply whose payload is a list of Monitor entries.
 */
package com.veldania.juli.bean;

import com.veldania.zmall.bean.StatusMessage;

import java.util.List;

public class MonitorList extends StatusMessage<List<Monitor>> {
}
