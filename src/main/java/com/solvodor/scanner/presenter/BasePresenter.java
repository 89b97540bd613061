/*
 * Minimal presenter contract: every presenter exposes a single start() entry point.
 */
package com.solvodor.scanner.presenter;

public interface BasePresenter {

    void start();

}
