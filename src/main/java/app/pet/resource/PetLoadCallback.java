/*
 * Receives progress, a failure or the loaded PetResource from PetResourceManager's load path.
 */
package app.pet.resource;

public interface PetLoadCallback {
    void onProgress(float progress);
    void onError(Exception exception);
    void onSuccess(PetResource petResource);
}
