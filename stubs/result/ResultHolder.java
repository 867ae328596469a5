// Stand-in for a result that carries a body.
package result;

public final class ResultHolder {
    public final Object body;

    public ResultHolder(Object body) {
        this.body = body;
    }
}
