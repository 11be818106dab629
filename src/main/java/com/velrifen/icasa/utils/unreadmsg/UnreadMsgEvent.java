package com.velrifen.icasa.utils.unreadmsg;

/**
 * EventBus event: a new message arrived and is unread.
 */
public class UnreadMsgEvent {
}
