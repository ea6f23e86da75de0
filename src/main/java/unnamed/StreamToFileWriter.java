/*
 * Copies everything from the given input stream into a file at the destination path, creating or
 * overwriting that file. The data moves in 1024-byte chunks through a buffered output stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamToFileWriter {

	private InputStream source;
	private String destinationPath;

	public StreamToFileWriter(InputStream source, String destinationPath) {
		this.source = source;
		this.destinationPath = destinationPath;
	}

	public final void copyToFile() throws IOException {
		File file = new File(this.destinationPath);
		OutputStream OS = new BufferedOutputStream(new FileOutputStream(file));
		try {
			byte[] buf = new byte[1024];
			while (true) {
				int len = this.source.read(buf);
				// A negative count means end of stream; a zero count writes nothing and the loop
				// reads again.
				if (len < 0)
					break;
				OS.write(buf, 0, len);
			}
			OS.flush();
		} finally {
			// Closed on a failed read or write too, so the file handle is not leaked.
			OS.close();
		}
	}
}
