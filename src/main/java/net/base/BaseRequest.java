package net.base;

import app.params.DeviceParams;

/**
 * Base of every pet API request body. It carries the app's common request fields (package,
 * channel, app id, versions, device ids) from DeviceParams, read when the request is built, so
 * each JSON body and each multipart form (PetUploadRepository) sends them next to its own
 * fields. The login token is not a field; the network module sends it as the AuthToken header.
 */
public class BaseRequest extends DeviceParams {
}
