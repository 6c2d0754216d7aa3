package com.veldania.zmall.bean;

import java.util.List;

public class GoodList extends StatusMessage<List<Goods>> {
}
