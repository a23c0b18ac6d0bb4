// Stand-in for the Umeng share SDK's SnsPlatform (com.umeng.socialize): a share-board entry.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
