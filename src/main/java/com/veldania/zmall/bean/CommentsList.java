/*
 * A server answer whose body is a list of comments.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class CommentsList extends StatusMessage<List<Comments>> {
}
