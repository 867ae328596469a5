// Stand-in for a library's record store that sessions are opened on.
package store;

public class RecordStore {
}
