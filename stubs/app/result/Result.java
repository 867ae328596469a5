// Stand-in for the Alipay SDK's server result: a code, the headers text and the body text.
package app.result;

public class Result {
    public final int code;
    public final String headers;
    public final String body;

    public Result(int code, String headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", body=" + body + "}";
    }
}
