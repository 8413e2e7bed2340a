/*
 * Lists the request methods, each with its upper-case verb; DELEATE carries "DELETE".
 */
package com.king.net;

public enum RequestMethod {
    GET("GET"), POST("POST"), PUT("PUT"), DELEATE("DELETE");
    public String methodName;

    RequestMethod(String name) {
        this.methodName = name;
    }

    public String getMethodName() {
        return methodName;
    }
}
