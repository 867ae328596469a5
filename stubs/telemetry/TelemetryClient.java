// Stand-in for GMS common's client telemetry client type.
package telemetry;

public class TelemetryClient {
}
