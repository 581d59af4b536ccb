// Stand-in for a media library's data source: a stream that is closed quietly.
package source;

import java.io.IOException;
import java.io.InputStream;

public class DataSource {
    private final InputStream stream;

    public DataSource(InputStream stream) {
        this.stream = stream;
    }

    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
