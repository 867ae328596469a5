// Stand-in for a response that wraps one result.
package result;

public final class ResponseHolder {
    private final ResultHolder result;

    public ResponseHolder(ResultHolder result) {
        this.result = result;
    }

    public ResultHolder result() {
        return result;
    }
}
