/*
 * Holds the two language code strings zh and en as constants.
 */
package com.solvodor.scanner.common;

/**
 * @Description 语言配置
 */
public interface LanguageConfig {

    String ZH = "zh";
    String EN = "en";
}
