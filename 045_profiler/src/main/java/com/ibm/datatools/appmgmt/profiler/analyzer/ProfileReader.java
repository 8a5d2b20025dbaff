package com.ibm.datatools.appmgmt.profiler.analyzer;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.PooledStringRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileDataPreamble;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.StringPool;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reader that reads profiler data dumps
 * client may implement ProfileDataVisitor to visit profiler records in the input stream
 * 
 *
 */
public class ProfileReader {

	public ProfileReader(InputStream is) {
		// The 10240-byte buffer sits in front of every read, including the preamble bytes that may
		// later be replayed for the legacy path.
		this.is = new BufferedInputStream(is, 10240);
	}

	/**
	 * visit the input stream with a ProfileDataVisitor. If the stream is an old, non-version dump,
	 * it would invoke the LegacyProfileReader
	 * The preamble is read first. If the stream is in the old, non-version format, the bytes already read
	 * are put back in front of the stream and the whole is decompressed with GZIP
	 * 
	 * @param visitor
	 * @throws IOException
	 */
	public void accept(ProfileDataVisitor visitor) throws IOException {
		
		try {
			DataInputStream dis = new DataInputStream(is);
		
			ProfileDataPreamble preamble = new ProfileDataPreamble(dis);
			if (preamble.isValidProfileData()) {
				// The string pool is a shared singleton reset for each read, so two readers
				// running at once would corrupt each other's strings.
				StringPool pool = StringPool.getInstance();
				pool.reset();
				// Loops until endRead clears the flag or ProfileRecord.read hits end of stream;
				// end of stream is expected to surface as EOFException.
				while (keepReading) {
					ProfileRecord r = ProfileRecord.read(dis);
					if (r != null) {
						switch (r.getType()) {
						case 1: {
							visitor.visitMethodEntry((MethodEntryRecord) r);
							break;
						}
						case 2: {
							visitor.visitMethodExit((MethodExitRecord) r);
							break;
						}
						// Type 3 records only define pool strings used by later records; they
						// never reach the visitor.
						case 3: {
							PooledStringRecord ps = (PooledStringRecord) r;
							pool.defineString(ps.getString());
							break;
						}
						}
					}
				}
				visitor.visitEnd();
			} else {
				// old format: decompress it and hand it over to the legacy reader
				GZIPInputStream sis = new GZIPInputStream(new SequenceInputStream(new ByteArrayInputStream(preamble.toByteArray()) , dis));
				LegacyProfileReader legacyReader = new LegacyProfileReader(sis);
				legacyReader.accept(visitor);

			}
		} catch (EOFException e) {
			// EOFException is the normal end of a versioned dump, so visitEnd runs here. The
			// legacy reader calls visitEnd itself.
			visitor.visitEnd();
		}

	}
	
	/*
	 * accept() would keep reading until end of stream, So in some cases, we might want to stop reading earlier. 
	 * If invokes this method, accept() would exit. 
	 * 
	 */
	public void endRead() {
		// Takes effect only when the loop next checks the flag, after the record being read has
		// been handled.
		keepReading = false;
	}
	private InputStream is;

	
	private boolean keepReading = true; //control if the reader would stop reading
}
