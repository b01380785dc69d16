// Stand-in for the Jieli DV camera SDK's (not in the first commit) CmdInfo: one CTP frame, its topic,
// operation, error number (-100: none) and parameters.
package com.jieli.lib.dv.control.json.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

public class CmdInfo implements Parcelable {
    private String topic;
    private String operation;
    private int errorType = -100;
    private ArrayMap<String, String> params;

    public CmdInfo() {
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }

    public void setParams(ArrayMap<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{topic=" + topic + ", op=" + operation + ", errno=" + errorType + ", param=" + params + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic);
        dest.writeString(operation);
        dest.writeInt(errorType);
        dest.writeInt(params == null ? -1 : params.size());
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                dest.writeString(params.keyAt(i));
                dest.writeString(params.valueAt(i));
            }
        }
    }

    protected CmdInfo(Parcel in) {
        topic = in.readString();
        operation = in.readString();
        errorType = in.readInt();
        int n = in.readInt();
        if (n >= 0) {
            params = new ArrayMap<>();
            for (int i = 0; i < n; i++) {
                params.put(in.readString(), in.readString());
            }
        }
    }

    public static final Creator<CmdInfo> CREATOR = new Creator<CmdInfo>() {
        @Override
        public CmdInfo createFromParcel(Parcel in) {
            return new CmdInfo(in);
        }

        @Override
        public CmdInfo[] newArray(int size) {
            return new CmdInfo[size];
        }
    };
}
