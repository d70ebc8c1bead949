/*
 * Callers read the product id and current channel here. When a legal-page getter returns empty,
 * they use the page base address instead.
 */
package com.cyridor.yun.common.base.services;

/** The product's identity and its legal pages. */
public interface IModuleSceneAdService {
    String getPrdId();

    String getCurChannel();

    /** The user agreement page, or empty for the one under the page base address. */
    String getAgreementPageUrl();

    /** The privacy policy page, or empty for the one under the page base address. */
    String getPolicyPageUrl();
}
