package com.obtabex.longxianghealth.sign;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * Android looks charset names up through ICU, which ignores '-' and '_', so the card reader's "UTF16-LE" (Cvr100Utils)
 * is UTF-16LE there; the JVM under the tests only knows exact aliases, and this gives it Android's reading of the name.
 */
public class AndroidCharsets extends CharsetProvider {
    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }

    @Override
    public Charset charsetForName(String name) {
        return name.replaceAll("[-_]", "").equalsIgnoreCase("UTF16LE") ? StandardCharsets.UTF_16LE : null;
    }
}
