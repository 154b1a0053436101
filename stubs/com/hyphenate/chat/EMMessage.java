/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): only the members the app calls, written from its callers.
 * Hyphenate is an outside chat service; this is a plain stand-in for it: there is no server, and login, join and
 * leave report onSuccess at once, on the calling thread, except that a login while logged in reports
 * USER_ALREADY_LOGIN, as the service does (the app never logs out).
 */
package com.hyphenate.chat;

/** A chat message (no content is needed by the app). */
public class EMMessage {
}
