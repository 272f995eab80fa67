/*
 * Sends one SMS text message through the wireless messaging API and reports success as a boolean,
 * closing the connection whether or not sending worked.
 */
package com.calrelin.sms;

import com.calrelin.util.Util;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/** SMS-lähettäjä. */
public class SmsSender {

	/** Lähettää tekstiviestin. Palauttaa true, jos lähetys onnistui. */
	public boolean sendText(String recipientAddress, String text) {
		boolean sent = false;
		String address = "sms://" + recipientAddress;
		MessageConnection connection = null;
		try {
			// Any failure in opening, building or sending lands in the empty catch and leaves sent
			// false.
			connection = (MessageConnection) Connector.open(address);
			TextMessage textMessage = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setPayloadText(text);
			connection.send(textMessage);
			sent = true;
		} catch (Exception exception) {}
		Util.closeConnection(connection);
		return sent;
	}

}
