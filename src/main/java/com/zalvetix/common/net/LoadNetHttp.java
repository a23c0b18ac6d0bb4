/*
 * Two-way result callback: success or failure, each handed one string.
 */
package com.zalvetix.common.net;

public interface LoadNetHttp {
    public void success(String s);
    public void failure(String s);
}
