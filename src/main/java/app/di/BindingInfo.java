/*
 * Empty class whose annotation records build information for the data-binding library.
 */
package app.di;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {
}
