/*
 * Names the StatusMessage type whose payload is a list of Comment.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class WaitCommentList extends StatusMessage<List<Comment>> {
}
