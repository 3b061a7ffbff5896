// Stand-in for the content SDK module's ContentType (com.talratra.guang.content, not part of this project):
// the kind of content source an item came from. Its constants never show in the code.
package com.talratra.guang.content.base;

public enum ContentType {
}
