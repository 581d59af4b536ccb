/*
 * Cache file formats, each carrying the file extension that toString also returns.
 */
package net.dralafen;

public enum CacheFormat {
	JSON(".json"),
	ZIP(".zip"),
	GZIP(".gz");

	public final String extension;

	CacheFormat(String extension) {
		this.extension = extension;
	}

	public String toString() {
		return this.extension;
	}
}
