/*
 * Names the StatusMessage type whose payload is a list of WaitPay orders.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class WaitPayList extends StatusMessage<List<WaitPay>> {
}
