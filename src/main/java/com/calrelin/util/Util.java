/*
 * Static helpers shared across the program: closing streams and connections quietly, reading
 * bundled resources as text, bytes or images, checking the platform from the microedition.platform
 * property, and doing text and layout arithmetic for drawing. Most helpers catch exceptions
 * themselves and report failure by returning null.
 */
package com.calrelin.util;

import com.nokia.mid.ui.DeviceControl;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** This class contains some static utility methods that can be
 * used by several other classes.
 */
public class Util {

	/** Sulkee syötevirran ja poistaa poikkeustilanteet. */
	public static void closeInputStream(InputStream inputStream) {
		// Like the other two close helpers, this one skips null and swallows close errors, so
		// callers can use it in finally blocks without extra checks.
		if(inputStream != null) {
			try {
				inputStream.close();
			} catch(Exception exception) {}
		}
	}

	/** Sulkee tulostevirran ja poistaa poikkeustilanteet. */
	public static void closeOutputStream(OutputStream outputStream) {
		if(outputStream != null) {
			try {
				outputStream.close();
			} catch(Exception exception) {}
		}
	}

	/** Sulkee yhteyden ja poistaa poikkeustilanteet. */
	public static void closeConnection(Connection connection) {
		if(connection != null) {
			try {
				connection.close();
			} catch(Exception exception) {}
		}
	}

	/** Lukee resurssitiedostosta tekstin. */
	public static String readResourceText(String resource) {
		String result = null;
		InputStream inputStream = null;
		try {
			// A missing resource yields a null stream, and the resulting NullPointerException is
			// caught, so the method returns null.
			inputStream = new Object().getClass().getResourceAsStream(resource);
			StringBuffer textBuffer = new StringBuffer();
			int read = 0;
			while((read = inputStream.read()) != -1) {
				// Each byte becomes one char with the same value, with no character decoding.
				char ch = (char) read;
				textBuffer.append(ch);
			}
			result = textBuffer.toString();
		} catch(Exception exception) {
		} finally {
			closeInputStream(inputStream);
		}
		return result;
	}

	/** Lukee resurssitiedostosta bittijonon. */
	public static byte[] readResourceBytes(String resourceName) {
		byte[] byteBuffer = null;
		InputStream inputStream = null;
		try {
			inputStream = new Object().getClass().getResourceAsStream(resourceName);
			int index = 0;
			// The stream is read twice: once to count the bytes, then reopened so an array of
			// exactly that size can be filled.
			while(inputStream.read() >= 0) {
				++ index;
			}
			inputStream.close();
			byteBuffer = new byte[index];
			inputStream = new Object().getClass().getResourceAsStream(resourceName);
			// A single read may return fewer bytes than asked; readFully goes on until all are in.
			new DataInputStream(inputStream).readFully(byteBuffer, 0, index);
		} catch(Exception exception) {
		} finally {
			closeInputStream(inputStream);
		}
		return byteBuffer;
	}

	public static boolean hasFullCanvas() {
		Class fullCanvas = null;
		try {
			// Only the presence of this class is tested; Class.forName throws when it is absent,
			// and fullCanvas then stays null.
			fullCanvas = Class.forName("com.nokia.mid.ui.FullCanvas");
		} catch(Exception exception) {}
		if(fullCanvas != null) {
			return true;
		}
		return false;
	}

	public static boolean isNokiaPlatform() {
		String platform = System.getProperty("microedition.platform");
		// The platform checks are plain prefix matches on the system property string.
		if(platform.startsWith("Nokia")) {
			return true;
		}
		return false;
	}

	public static boolean isNokiaSeries9() {
		String platform = System.getProperty("microedition.platform");
		if(platform.startsWith("Nokia9300") || platform.startsWith("Nokia9500")) {
			return true;
		}
		return false;
	}

	public static boolean isSonyEricssonPlatform() {
		String platform = System.getProperty("microedition.platform");
		if(platform.startsWith("SonyEricsson")) {
			return true;
		}
		return false;
	}

	public static void turnOnLights() {
		if(Util.hasFullCanvas()) {
			// The hasFullCanvas guard means DeviceControl is only touched where the Nokia UI
			// classes were found.
			DeviceControl.setLights(0, 100);
		}
	}

	public static Image createImage(byte[] imageData) {
		if(imageData == null) {
			return null;
		}
		Image image = null;
		try {
			image = Image.createImage(imageData, 0, imageData.length);
		} catch(Exception exception) {}
		return image;
	}

	/** Lukee kuvan resurssitiedostosta. */
	public static Image loadImage(String resource) {
		byte[] imageData = readResourceBytes(resource);
		return createImage(imageData);
	}

	/** Leikkaa kuvasta osuuden. */
	public static Image cropImage(Image image, int x, int y, int width, int height) {
		Image croppedImage = null;
		if(image != null) {
			try {
				// The final 0 requests no transform; an invalid region throws, and that becomes a
				// null result.
				croppedImage = Image.createImage(image, x, y, width, height, 0);
			} catch(Exception exception) {}
		}
		return croppedImage;
	}

	/** Lyhentää tekstin tarvittaessa. */
	public static String truncateText(String text, int maxWidth, Font font) {
		if(font.stringWidth(text) <= maxWidth) {
			return text;
		}
		// The width of "..." is added to each candidate prefix width, and the loop shortens the
		// prefix by one character at a time until the total fits.
		int width = font.stringWidth("...");
		int ellipsisWidth = width;
		for(int end = text.length() - 1; end > 0; -- end) {
			width += font.substringWidth(text, 0, end);
			if(width <= maxWidth) {
				// Example with 6-pixel characters, a 9-pixel ellipsis and maxWidth 30:
				// "HelloWorld" is 60 wide, and end 3 gives 9 + 18 = 27, so "He..." is returned,
				// built from the first end - 1 characters. When no prefix fits, the method returns
				// null.
				StringBuffer textBuffer = new StringBuffer(end + 3);
				textBuffer.append(text.substring(0, end - 1).trim());
				textBuffer.append("...");
				return textBuffer.toString();
			}
			width = ellipsisWidth;
		}
		return null;
	}

	/** Laskee olion alkukohdan siten että se sijoittuu kuvassa keskelle. */
	public static int centerOffset(int size, int available) {
		// An object as large as or larger than the space starts at 0; otherwise the spare room is
		// halved, so size 20 in 100 gives 40.
		if(size >= available) {
			return 0;
		}
		return (available - size) / 2;
	}

}
