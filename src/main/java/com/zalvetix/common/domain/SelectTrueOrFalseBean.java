/*
 * Declares no fields or methods; an instance carries no data beyond its identity.
 */
package com.zalvetix.common.domain;

public class SelectTrueOrFalseBean {
}
