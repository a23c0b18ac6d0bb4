/*
 * Wraps a single list of MyCertificateBean entries; the setter stores the given list and the
 * getter returns that same reference.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class CertificateBean {

    private List<MyCertificateBean> myCertificate;

    public List<MyCertificateBean> getMyCertificate() {
        return myCertificate;
    }

    public void setMyCertificate(List<MyCertificateBean> myCertificate) {
        this.myCertificate = myCertificate;
    }
}
