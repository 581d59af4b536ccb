/*
 * Wraps either an HttpURLConnection (type 0) or a DataSource (any other type) so both can be
 * closed through Closeable; readErrorMessage works only on the connection form and turns a
 * response outside the 2xx range into readable text.
 */
package net.dralafen;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

import source.DataSource;

public final class ConnectionResource implements Closeable {

	public final int type;
	public final Object source;

	public ConnectionResource(int type, Object source) {
		super();
		this.type = type;
		this.source = source;
	}

	public String readErrorMessage() {
		HttpURLConnection connection = (HttpURLConnection) source;
		boolean success;
		try {
			// Integer division maps any 2xx status to 2, since 204 / 100 = 2; an IOException here
			// counts as failure.
			success = connection.getResponseCode() / 100 == 2;
		} catch (IOException e) {
			success = false;
		}

		String errorMessage;
		if (success) {
			errorMessage = null;
		} else {
			try {
				errorMessage = "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n";
				// A response without an error body adds nothing after the status.
				InputStream errorStream = connection.getErrorStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
				try {
					StringBuilder result = new StringBuilder();

					// A newline follows each body line, so a 404 with body Not found ends the
					// message with the line Not found and a final newline.
					for (String line; (line = reader.readLine()) != null; result.append('\n')) {
						result.append(line);
					}

					errorMessage += result.toString();
				} finally {
					try {
						reader.close();
					} catch (Exception ignored) {
					}
				}
			} catch (IOException exception) {
				// When reading fails, the exception's own message is returned in place of the
				// built text.
				Logger.warning("get error failed ", exception);
				errorMessage = exception.getMessage();
			}
		}

		return errorMessage;
	}

	public final void close() {
		switch (type) {
			// Type 0 disconnects the connection; any other type closes the DataSource.
			case 0 -> ((HttpURLConnection) source).disconnect();
			default -> ((DataSource) source).close();
		}
	}
}
