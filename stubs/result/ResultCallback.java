// Stand-in for the sqflite plugin's operation result: success or an error with details.
package result;

public interface ResultCallback {
    void success(Object value);

    void error(Object details, String message);
}
