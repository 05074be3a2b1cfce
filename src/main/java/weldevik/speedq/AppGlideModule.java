package weldevik.speedq;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Annotated so Glide's processor generates GlideRequests and GlideRequest for this app.
 */
@GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
