// Stand-in for the SolarEngine SDK's custom domain settings.
package com.reyun.solar.engine.config;

public class CustomDomain {
    public boolean enable;
    public String receiverDomain;
    public String ruleDomain;
    public String tcpReceiverHost;
    public String tcpRuleHost;
    public String tcpGatewayHost;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setReceiverDomain(String receiverDomain) {
        this.receiverDomain = receiverDomain;
    }

    public void setRuleDomain(String ruleDomain) {
        this.ruleDomain = ruleDomain;
    }

    public void setTcpReceiverHost(String tcpReceiverHost) {
        this.tcpReceiverHost = tcpReceiverHost;
    }

    public void setTcpRuleHost(String tcpRuleHost) {
        this.tcpRuleHost = tcpRuleHost;
    }

    public void setTcpGatewayHost(String tcpGatewayHost) {
        this.tcpGatewayHost = tcpGatewayHost;
    }
}
