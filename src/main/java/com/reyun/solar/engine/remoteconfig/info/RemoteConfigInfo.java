/*
 * Holds one remote configuration entry as a serializable record of public mutable fields: its
 * name, type and value, the experiment group and entity it belongs to, and whether it came from
 * SDK defaults or the server. No field is validated, and toString prints every field.
 */
package com.reyun.solar.engine.remoteconfig.info;

import java.io.Serializable;

public final class RemoteConfigInfo implements Serializable {

    public static final int FROM_DEFAULT = 1;  //默认配置
    public static final int FROM_SERVER = 2;  //服务端下发配置

    public int id;

    public int data_status = 1;  //配置更新来源, 1-SDK默认配置, 2-服务端下发配置

    public String name;


    public int type;

    public Object value;

    public String group_id; //实验id

    public String entity_id; //范围id

    public String subject_name; //范围的名称

    public String subject_value; //范围的key

    public int status; //实验状态

    /**
     * Request building checks this field, not data_status, and only entries equal to FROM_SERVER
     * are reported as experiment history.
     */
    public int source; //1表示默认，2表示服务端


    @Override
    public String toString() {
        return "RemoteConfigInfo{" +
                "id=" + id +
                ", data_status=" + data_status +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", value=" + value +
                ", group_id='" + group_id + '\'' +
                ", entity_id='" + entity_id + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", subject_value='" + subject_value + '\'' +
                ", status=" + status +
                ", source=" + source +
                '}';
    }
}
