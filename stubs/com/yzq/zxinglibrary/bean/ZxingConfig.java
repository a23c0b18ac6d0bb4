// Stand-in for zxinglibrary's ZxingConfig (com.yzq.zxinglibrary): the scanner's settings (none here).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
}
