/*
 * Subclasses FileProvider without changes, giving the provider its own class name.
 */
package com.tortanix.collection.utils.boxing;

import androidx.core.content.FileProvider;

public class BoxingProvider extends FileProvider {
}
