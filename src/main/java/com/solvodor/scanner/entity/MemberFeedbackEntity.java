/*
 * Holds one review shown on the member page; it is read-only and filled from parsed data. Any
 * field missing from the JSON stays null, so code using labels must handle a null list.
 */
package com.solvodor.scanner.entity;

import java.util.List;

/**
 * 会员页用户评价
 */
public class MemberFeedbackEntity {

    private String name;
    private String image;
    private String content;
    private String position;
    private List<String> labels;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getLabels() {
        return labels;
    }
}
