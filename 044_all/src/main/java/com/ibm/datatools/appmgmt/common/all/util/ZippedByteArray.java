package com.ibm.datatools.appmgmt.common.all.util;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The content of a stream compressed (GZIP) for the CONTENT column of a metadata source, with the
 * length it had before (its CONTENT_LENGTH).
 */
public class ZippedByteArray {
	private final byte[] data;
	private final long originalDataLength;

	private ZippedByteArray(byte[] data, long originalDataLength) {
		this.data = data;
		this.originalDataLength = originalDataLength;
	}

	/** Reads the stream to its end and compresses it; the stream is not closed. */
	public static ZippedByteArray getZippedByteArray(InputStream in) throws MetadataException {
		try {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			GZIPOutputStream out = new GZIPOutputStream(zipped);
			byte[] buffer = new byte[4096];
			long length = 0;
			int read;
			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
				length += read;
			}
			out.close();
			return new ZippedByteArray(zipped.toByteArray(), length);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public byte[] getData() {
		return data;
	}

	public long getOriginalDataLength() {
		return originalDataLength;
	}
}
