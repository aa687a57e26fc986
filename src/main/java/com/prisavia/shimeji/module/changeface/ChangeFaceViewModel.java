/*
 * Turns a photo the user picks into a custom pet. It first builds a 300x300 preview by drawing the
 * photo, cut to a circle and rotated, onto the theme's left-facing sprite. It then collects tags,
 * character traits and a name, rebuilds each sprite frame that matches a server picture entry,
 * zips that folder and uploads it together with the preview. Screen state flows out through
 * LiveData fields, and stepLiveData changes as the user moves from choosing to the created pet.
 * setImagePathAndPreview must run before preview or submission, because both read imagePath, and
 * every network path returns early until selectedPetLiveData holds a theme.
 */
package com.prisavia.shimeji.module.changeface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.PetUploadRepository;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;
import com.prisavia.shimeji.utils.BitmapUtils2;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.OverlayPermissionUtils;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import org.jetbrains.annotations.NotNull;
import app.api.PetDetailResponse;
import app.api.PetGroupItem;
import app.bean.ImageInfo;
import app.bean.OptionRange;
import app.bean.PicBean;
import app.bean.ThemePackage;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.hub.NetErrorToaster;
import app.util.AppLogger;
import app.media.ImageItem;
import app.media.MediaUtils;
import app.pet.resource.PetFrame;
import app.pet.resource.PetResource;
import app.pet.resource.PetResourceManager;
import rx.HttpCallback;
import io.reactivex.rxjava3.core.SingleSource;
import reactive.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class ChangeFaceViewModel extends BaseViewModel {
    /**
     * Fetches a theme's option config through fetchPet and uploads the finished package through
     * uploadPetPackage.
     */
    private final PetUploadRepository changeFaceRepository;
    private final AccountRepository accountRepository;

    /**
     * Used only by requestChangeFace, which claims the newly created pet with pickPet and a count
     * of 1.
     */
    private final PetTaskRepository petTaskRepository;
    /**
     * Starts at PET_CREATE. selectPet moves it to PET_DETAIL, reset moves it to IMAGE_SELECT, and
     * resetStep returns it to PET_CREATE.
     */
    private final MutableLiveData<Integer> stepLiveData = new MutableLiveData<>(PET_CREATE);
    /**
     * The theme the user picked. It is exposed as MutableLiveData so the screen can write it.
     * generate, config loading, preview via the caller, and submit all stop while it is null.
     */
    private final MutableLiveData<ThemePackage> selectedPetLiveData = new MutableLiveData<>();

    /**
     * Holds the bubble text currently shown. showNextText rotates it.
     */
    private final MutableLiveData<String> currentTextLiveData = new MutableLiveData<>();

    /**
     * Tag range from the server. submitChangeFace only reads getMin, for its toast, and shows 0
     * when this is null.
     */
    private final MutableLiveData<OptionRange> tagConfigLiveData = new MutableLiveData<>();

    private final MutableLiveData<OptionRange> characterConfigLiveData = new MutableLiveData<>();

    /**
     * Price from the theme config, set only by loadPetConfig.
     */
    private final MutableLiveData<Integer> priceLiveData = new MutableLiveData<>();

    /**
     * Chosen tags and character traits. addTag limits their size, uploadChangeFace sends these
     * same lists, and reset empties them.
     */
    private final List<String> tagList = new ArrayList<>();
    private final List<String> characterList = new ArrayList<>();

    private final MutableLiveData<String> petNameLiveData = new MutableLiveData<>();

    /**
     * Set when a config request subscribes. While it is true, loadPetConfig returns at once. Only
     * onError and reset set it back to false.
     */
    private boolean isFetching = false;

    /**
     * Set true once the submit pipeline subscribes and cleared in onError and onSuccess. While it
     * is true, repeated submit taps do nothing.
     */
    private boolean isSubmitting = false;


    /**
     * One-shot event the screen observes. submitChangeFace's error handler fires it for one
     * specific API code.
     */
    private final SingleLiveEvent<Void> insufficientCoinsEvent = new SingleLiveEvent<>();
    /**
     * Fired by onGenerateClick only after the login and selection checks pass.
     */
    private final SingleLiveEvent<Void> generateEvent = new SingleLiveEvent<>();
    /**
     * Composed preview. It is required by reset, and submitChangeFace saves it as PNG and uploads
     * it.
     */
    private final MutableLiveData<Bitmap> previewBitmapLiveData = new MutableLiveData<>();

    /**
     * Pet returned by a successful upload. openChat does nothing while it is null.
     */
    PetDetailBean petDetail;

    @Inject
    public ChangeFaceViewModel(PetUploadRepository changeFaceRepository,
                               AccountRepository accountRepository,
                               PetTaskRepository petTaskRepository) {
        this.changeFaceRepository = changeFaceRepository;
        this.accountRepository = accountRepository;
        this.petTaskRepository = petTaskRepository;
    }

    public LiveData<Integer> getStep() {
        return stepLiveData;
    }

    public LiveData<?> getInsufficientCoinsEvent() {
        return insufficientCoinsEvent;
    }

    public LiveData<?> getGenerateEvent() {
        return generateEvent;
    }


    public LiveData<String> getCurrentText() {
        return currentTextLiveData;
    }


    public LiveData<Integer> getPrice() {
        return priceLiveData;
    }


    public LiveData<OptionRange> getCharacterConfig() {
        return characterConfigLiveData;
    }

    public LiveData<OptionRange> getTagConfig() {
        return tagConfigLiveData;
    }

    /**
     * Returned mutable so the screen can write the typed name. submitChangeFace rejects a null or
     * empty value.
     */
    public MutableLiveData<String> getPetName() {
        return petNameLiveData;
    }

    public LiveData<Bitmap> getPreviewBitmap() {
        return previewBitmapLiveData;
    }

    public MutableLiveData<ThemePackage> getSelectedPet() {
        return selectedPetLiveData;
    }

    /**
     * 选择宠物套装
     */
    private void selectPet(PetDetailBean detailBean) {
        // Runs from the submit success callback. It stores the created pet for openChat, shows the
        // detail step, and then claims the pet through loadPetDetail.
        petDetail = detailBean;
        stepLiveData.setValue(PET_DETAIL);
        loadPetDetail(petDetail);
        PrisaviaAdHelper.showInterstitial2(111, null);
    }

    /**
     * 领取宠物
     */
    public void onGenerateClick() {
        // Login is checked before selection, so a logged-out user is sent to LoginActivity even
        // when no pet is chosen.
        if (!NullSafeUnbox.isTrue(accountRepository.getLoginState().getValue())) {
            ToastHelper.showRes(R.string.account_no_login, Toast.LENGTH_SHORT);
            LoginActivity.start(ActivityTracker.getCurrentActivity());
            return;
        }
        if (selectedPetLiveData.getValue() == null) {
            ToastHelper.showRes(R.string.diy_pet_please_select_pet, Toast.LENGTH_SHORT);
            return;
        }
        // Only signals the screen. This method starts no work itself.
        generateEvent.call();
    }

    /**
     * 打开聊天页面
     */
    public void openChat() {
        // Stays inert until a submit has succeeded and selectPet has stored a pet.
        if (petDetail == null) {
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        MainActivity.startWithFragment(activity, ChatFragment.class);
    }


    public void setImagePathAndPreview(String imagePath, ThemePackage selectedPet) {
        // Both composeFaceBitmap and buildPetPackage read this field, so it must be stored before
        // generatePreview runs.
        this.imagePath = imagePath;
        generatePreview(selectedPet);
    }

    /**
     * 重置接口
     */
    public void reset() {
        // Clears nothing unless a pet is selected and a preview exists.
        if (selectedPetLiveData.getValue() == null || previewBitmapLiveData.getValue() == null) {
            return;
        }
        // Reset clears the choices and ends the bubble rotation. Nulling previewTexts makes any
        // pending showNextText return without reposting. pageIndex 0 makes the next config start
        // from the first text.
        isFetching = false;
        tagList.clear();
        characterList.clear();
        tagConfigLiveData.setValue(null);
        characterConfigLiveData.setValue(null);
        petNameLiveData.setValue("");
        stepLiveData.setValue(IMAGE_SELECT);
        pageIndex = 0;
        previewTexts = null;
        currentTextLiveData.setValue(null);
    }


    /**
     * 生成预览图
     */
    public void generatePreview(final ThemePackage petInfo) {
        // With no photo path or no theme image URL, it returns without any toast.
        if (TextUtils.isEmpty(imagePath) || petInfo == null ||
                petInfo.getImageUrl() == null) {
            return;
        }
        // Loads the theme image, pairs it with the left-sprite layout, and composes on the io
        // scheduler. The bitmap is delivered on the main thread, where setValue is allowed. Any
        // exception thrown in the map steps ends up as an error toast.
        BitmapUtils2.loadBitmapSingle(petInfo.getImageUrl())
                .map(pic -> pairWithLeftSprite(petInfo, pic))
                .map(this::composeFaceBitmap)
                .subscribeOn(RxUtils.Schedulers.io())
                .compose(RxUtils.SchedulerUtils.mainThread())
                .subscribe(new HttpCallback<Bitmap>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        ToastHelper.showText(e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(@NotNull Bitmap value) {
                        previewBitmapLiveData.setValue(value);
                    }

                });

    }

    public int getMaxTags() {
        return MAX_TAGS;
    }

    /**
     * Scans picList in order and keeps the first entry that has pic info and whose picPath
     * contains "goleft". An entry without info is skipped even if its path matches. An empty list
     * or no match throws, which generatePreview shows as a toast. The bitmap passes through
     * unchanged.
     */
    private static Pair<Bitmap, ImageInfo> pairWithLeftSprite(ThemePackage petInfo,
                                                              Bitmap bitmap) throws Throwable {
        List<PicBean> cnfList = petInfo.getPicList();
        if (cnfList == null || cnfList.isEmpty()) {
            throw new Exception("cnfList is empty");
        }
        ImageInfo targetBean = null;
        for (PicBean picBean : cnfList) {
            ImageInfo imgInfo = picBean.getPicInfo();
            if (imgInfo == null) {
                continue;
            }
            if (picBean.getPicPath().contains("goleft")) {
                targetBean = imgInfo;
                break;
            }
        }
        if (targetBean == null) {
            throw new Exception("targetBean is null");
        }
        return new Pair<>(bitmap, targetBean);
    }

    /**
     * Example: the sprite is stretched to 300x300. If imgWidth is 80 and imgHeight is 100, the
     * photo is stretched to 80x100, made circular, rotated by the parsed angle, and drawn with its
     * top-left corner at the parsed point in the 300x300 canvas.
     */
    private Bitmap composeFaceBitmap(Pair<Bitmap, ImageInfo> pair) throws Throwable {
        Bitmap leftSpriteBitmap = pair.first;
        ImageInfo imageInfo = pair.second;
        //生成最终图片
        int target = 300;
        // A null source rect scales the whole sprite into the 300x300 target, whatever its aspect
        // ratio.
        Bitmap finalBitmap = Bitmap.createBitmap(target, target,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Rect rect = new Rect(0, 0, target, target);
        canvas.drawBitmap(leftSpriteBitmap, null, rect, null);
        //加载用户选择的照片
        int w = imageInfo.getImgWidth();
        int h = imageInfo.getImgHeight();
        // Sized from server values, not from the photo, so the photo is stretched to fit these
        // dimensions.
        Bitmap faceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(faceBitmap);
        Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath);
        Rect rect1 = new Rect(0, 0, w, h);
        tempCanvas.drawBitmap(bitmap1, null,
                rect1, null);

        //在图上画照片
        ImageInfo.Point2 point = imageInfo.parsePoint();
        // Without an anchor point the preview fails, and the message reaches the error toast.
        if (point == null) {
            throw new Exception("pointF is null");
        }
        int r;
        // An unparseable angle falls back to 0 here. buildPetPackage throws on the same input
        // instead.
        try {
            r = Integer.parseInt(imageInfo.getAngel());
        } catch (Exception e) {
            e.printStackTrace();
            r = 0;
        }
        canvas.drawBitmap(
                //剪裁为圆形
                MediaUtils.rotateBitmap(
                        MediaUtils.makeCircular(faceBitmap), r)
                , point.getX(), point.getY(), null);
        return finalBitmap;
    }

    /**
     * Loads the pet's resources first and only then claims the pet through requestChangeFace. Both
     * callbacks are empty, so the claim's outcome is not passed to the screen.
     */
    private void loadPetDetail(final PetDetailBean beanPet) {
        PetInfo info = PetInfo.fromDetailBean(beanPet);
        PetResourceManager.getInstance()
                .loadPetResourceAsync(info)
                .flatMap(resource -> requestChangeFace(beanPet, resource))
                .subscribe(new HttpCallback<Integer>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onSuccess(@NotNull Integer value) {

                    }
                });
    }

    public void loadPetConfig() {
        // Only one config request at a time. See isFetching for when the guard lifts.
        if (isFetching) {
            return;
        }
        ThemePackage selectedPet = selectedPetLiveData.getValue();
        if (selectedPet == null) {
            return;
        }
        // Fetches config by theme id. On success it publishes tag and character ranges, price and
        // bubble texts, then starts the bubble rotation through showNextText.
        changeFaceRepository.fetchPet(selectedPet.getThemeId())
                .subscribe(new HttpCallback<PetGroupItem>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                        isFetching = true;
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        isFetching = false;
                    }

                    @Override
                    public void onSuccess(@NotNull PetGroupItem value) {
                        tagConfigLiveData.setValue(value.getTag());
                        characterConfigLiveData.setValue(value.getCharacter());
                        priceLiveData.setValue(value.getPrice());
                        previewTexts = value.getBubbles();
                        showNextText();
                    }
                });
    }

    /**
     * Removes the pending bubble switch. Otherwise showNextText reposts itself every 3000 ms.
     */
    public void stopPageSwitch() {
        handler.removeCallbacks(pageSwitcher);
    }

    public void resetStep() {
        stepLiveData.setValue(PET_CREATE);
    }

    public boolean addTag(String tag, int type, int max) {
        // PET_TAG selects tagList, and any other type value selects characterList. Example: with
        // max 3 and three tags already chosen, it returns false and adds nothing. Duplicates are
        // not checked.
        List<String> targetList = type == PET_TAG ? tagList : characterList;
        if (targetList.size() >= max) {
            return false;
        }
        targetList.add(tag);
        return true;
    }

    public void removeTag(String tag, int type) {
        // Unlike addTag, types other than PET_TAG and PET_CHARACTER are ignored here. remove drops
        // only the first equal entry.
        if (type == PET_TAG) {
            tagList.remove(tag);
        } else if (type == PET_CHARACTER) {
            characterList.remove(tag);
        }
    }

    private static Pair<File, File> saveBitmapToCache(Bitmap bitmap, String zipPath) throws Throwable {
        // Writes the preview to the fixed DiyPetFiles preview file. The pair's first element is
        // the preview and its second is the zip, the order uploadChangeFace passes on.
        File file = DiyPetFiles.getPreviewFile(AppContext.getContext());
        BitmapUtils2.savePng(bitmap, file);
        return new Pair<>(file, new File(zipPath));
    }

    /**
     * 开始套装合成操作
     */
    public void submitChangeFace() {
        if (isSubmitting) {
            return;
        }
        // Validation order is selection, tags, traits, name, picture list, preview, then overlay
        // permission. Every failure except a missing selection shows a toast.
        ThemePackage petItem = selectedPetLiveData.getValue();
        if (petItem == null) {
            return;
        }
        // Only emptiness is checked, not the server minimum. The minimum appears only in the
        // message.
        if (tagList.isEmpty()) {
            int minCount = 0;
            OptionRange optionRange = tagConfigLiveData.getValue();
            if (optionRange != null) {
                minCount = optionRange.getMin();
            }
            ToastHelper.showText(AppContext.getContext().getString(R.string.diy_pet_min,
                    AppContext.getContext().getString(R.string.diy_tag_txt), minCount), Toast.LENGTH_SHORT);
            return;
        }
        if (characterList.isEmpty()) {
            int minCount = 0;
            OptionRange optionRange = characterConfigLiveData.getValue();
            if (optionRange != null) {
                minCount = optionRange.getMin();
            }
            ToastHelper.showText(AppContext.getContext().getString(R.string.diy_pet_min,
                    AppContext.getContext().getString(R.string.diy_character_txt), minCount), Toast.LENGTH_SHORT);
            return;
        }
        String petName = petNameLiveData.getValue();
        if (TextUtils.isEmpty(petName)) {
            ToastHelper.showRes(R.string.diy_pet_name_empty, Toast.LENGTH_SHORT);
            return;
        }
        final List<PicBean> cnfList = petItem.getPicList();
        if (cnfList == null || cnfList.isEmpty()) {
            ToastHelper.showRes(R.string.diy_pet_config_lack, Toast.LENGTH_SHORT);
            return;
        }
        Bitmap bitmap = previewBitmapLiveData.getValue();
        if (bitmap == null) {
            ToastHelper.showRes(R.string.diy_preview_error, Toast.LENGTH_SHORT);
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        // The permission helper receives this method as a callback. When it returns false,
        // submission stops for now, and a later run repeats every guard above.
        boolean commandResult = OverlayPermissionUtils.checkOverlayPermission(activity, this::submitChangeFace);
        if (!commandResult) {
            return;
        }
        // The id is the theme id.
        PetInfo info = new PetInfo.Builder()
                .setId(petItem.getThemeId())
                .setPetName(petName)
                .setZipUrl(petItem.getZipUrl())
                .build();
        // Steps run in order: load the theme resources, require frames, rebuild the frames with
        // the photo, zip the folder, save the preview, then upload. An exception at any step skips
        // the rest and reaches onError.
        PetResourceManager.getInstance()
                .loadPetResourceAsync(info)
                .map(ChangeFaceViewModel::checkImageResources)
                .map(petResource -> buildPetPackage(cnfList, petResource))
                .map(ChangeFaceViewModel::compressImage)
                .map(zipPath -> saveBitmapToCache(bitmap, zipPath))
                .flatMap(pair -> uploadChangeFace(petItem, petName, pair))
                // Work on io, the answer on the main thread: the callbacks set LiveData values.
                .compose(RxUtils.SchedulerUtils.mainThread())
                .subscribe(new HttpCallback<PetDetailResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                        // Set only once the pipeline has subscribed, so the validation toasts
                        // above do not block a retry.
                        isSubmitting = true;
                        AppLogger.debug(TAG, "开始执行换脸宠物....");
                        ToastHelper.showText("萌宠孵化中...", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        isSubmitting = false;
                        AppLogger.debug(TAG, "换脸宠物执行失败:e=" + e.getMessage());
                        if (e instanceof ResponseUtil.ApiException) {
                            ResponseUtil.ApiException exception = (ResponseUtil.ApiException) e;
                            // API code 10003 raises insufficientCoinsEvent instead of an error toast.
                            if (exception.getCode() == 10003) {
                                insufficientCoinsEvent.call();
                            } else {
                                NetErrorToaster.showError(e, Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastHelper.showText(e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull PetDetailResponse value) {
                        // Cleared before selectPet, so a further submit can proceed after success.
                        isSubmitting = false;
                        ToastHelper.showText("孵化成功", Toast.LENGTH_SHORT);
                        AppLogger.debug(TAG, "换脸宠物提交成功");
                        selectPet(value.getPet());
                    }
                });

    }

    /**
     * Fails the submit when the resource has no frames, before any files are deleted or written.
     */
    private static PetResource checkImageResources(PetResource petResource) throws Throwable {
        Map<String, List<PetFrame>> resources = petResource.getFrameMap();
        if (resources == null || resources.isEmpty()) {
            throw new Exception("图片资源为空");
        }
        return petResource;
    }


    /**
     * Deletes the previous DIY folder, then writes into a fresh random subfolder, so files from
     * earlier runs never mix in. Frames without a path, without a matching server entry, or
     * without pic info are skipped. A bad angle aborts the whole build. Each output is saved as
     * subDir/action/picName. The returned folder path is what compressImage zips.
     */
    private String buildPetPackage(List<PicBean> cnfList, PetResource petResource) throws Throwable {
        DiyPetFiles.deleteDiyPetDir(AppContext.getContext());
        //开始执行动作替换
        Map<String, List<PetFrame>> resources = petResource.getFrameMap();
        //准备生成换脸后的文件
        final String subDir = UUID.randomUUID().toString();
        for (Map.Entry<String, List<PetFrame>> resourceEntry : resources.entrySet()) {
            String action = resourceEntry.getKey();
            List<PetFrame> list = resourceEntry.getValue();
            for (PetFrame cat : list) {
                String assetPath = cat.getPath();
                if (TextUtils.isEmpty(assetPath)) {
                    continue;
                }
                //匹配服务器的配置
                PicBean commandConfig = findMatchingItem(cnfList, assetPath);
                if (commandConfig == null) {
                    continue;
                }
                ImageInfo imageInfo = commandConfig.getPicInfo();
                if(imageInfo==null){
                    continue;
                }
                ImageItem item = new ImageItem();
                // ImageItem fields are filled from the server info exactly as shown, so the values
                // must keep this mapping.
                item.setPadding(imageInfo.getImgWidth());
                item.setAlpha(imageInfo.getImgHeight());
                ImageInfo.Point2 point2 = imageInfo.parsePoint();
                if (point2 != null) {
                    item.setCropTop(point2.getX());
                    item.setOffsetY(point2.getY());
                }
                int r;
                try {
                    r = Integer.parseInt(imageInfo.getAngel());
                } catch (Exception e) {
                    throw new Exception("角度参数设置有误");
                }
                item.setOffsetX(r);
                // Example: picPath "walk/goleft1.png" gives the file name "goleft1.png" inside the
                // action folder.
                String picName = lastPathSegment(commandConfig.getPicPath());
                if (picName == null) {
                    throw new Exception("action name  is null");
                }
                File face = DiyPetFiles.getFileInSubDir(AppContext.getContext(), subDir, action, picName);
                Bitmap clip = MediaUtils.composeAvatar(assetPath, imagePath, imageInfo.getImgHeight(), item);
                BitmapUtils2.savePng(clip, face);
            }
        }
        // Releases the loaded frames once every file has been written. The return value is the
        // base DIY path joined with the subfolder.
        petResource.release();
        String baseDir = DiyPetFiles.getDiyPetDirPath(AppContext.getContext());
        return baseDir + File.separator + subDir;
    }

    /**
     * petResource is not used. The preceding resource load only sets the order before pickPet
     * runs.
     */
    private SingleSource<Integer> requestChangeFace(PetDetailBean beanPet, PetResource petResource) throws Throwable {
        return petTaskRepository.pickPet(beanPet, 1);
    }

    private SingleSource<PetDetailResponse> uploadChangeFace(ThemePackage selectedPet, String petName, Pair<File, File> pair) throws Throwable {
        // Sends the live tag and trait lists as they are at call time, together with the preview
        // and zip files.
        return changeFaceRepository.uploadPetPackage(
                selectedPet.getThemeId(),
                tagList,
                characterList,
                petName,
                pair.first,
                pair.second
        );

    }

    //===============宠物路径工具==========
    private PicBean findMatchingItem(List<PicBean> cnfList, String assetPath) {
        // Matches the first entry whose picPath, prefixed with a separator, ends assetPath.
        // Example: ".../walk/a.png" matches "walk/a.png" and "a.png", but ".../xa.png" does not
        // match "a.png".
        if (cnfList == null || cnfList.isEmpty() || TextUtils.isEmpty(assetPath)) {
            return null;
        }
        for (PicBean picBean : cnfList) {
            if (assetPath.endsWith(File.separator + picBean.getPicPath())) {
                return picBean;
            }
        }
        return null;
    }

    private String lastPathSegment(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        // Examples: "a/b/c.png" gives "c.png", "a/b/" gives "b" because split drops trailing empty
        // strings, and "/" splits to an empty array and returns null.
        String[] pathSegments = input.split("/");
        if (pathSegments.length == 0) {
            return null;
        }
        return pathSegments[pathSegments.length - 1];
    }

    //=============页面切换===========

    private String[] previewTexts;
    /**
     * Index of the next bubble. showNextText wraps it to 0 after the last text.
     */
    private int pageIndex;
    private String imagePath;

    /**
     * Kept as one instance so removeCallbacks in stopPageSwitch matches the posted runnable.
     */
    private final Runnable pageSwitcher = this::showNextText;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the view model.
     */
    private final Handler handler = new Handler();

    /**
     * Example with three texts: calls show indices 0, 1 and 2, then pageIndex 3 wraps back to 0.
     * Each call reposts itself after 3000 ms, until previewTexts becomes null or empty.
     */
    public void showNextText() {
        if (previewTexts == null || previewTexts.length == 0) {
            return;
        }
        if (pageIndex >= previewTexts.length) {
            pageIndex = 0;
        }
        currentTextLiveData.setValue(previewTexts[pageIndex]);
        pageIndex++;
        handler.postDelayed(pageSwitcher, 3000);
    }

    private static String compressImage(String folderPath) throws Throwable {
        // An empty zip path from DiyPetFiles is treated as failure and aborts the submit.
        String zipPath = DiyPetFiles.zipPetFolder(AppContext.getContext(), folderPath);
        if (TextUtils.isEmpty(zipPath)) {
            throw new Exception("压缩失败");
        }
        return zipPath;
    }

    private final String TAG = "ChangeFaceViewModel";
    /**
     * Step values must stay distinct from each other. PET_TAG and PET_CHARACTER are a separate
     * tag-type set passed to addTag and removeTag.
     */
    private static final int PET_CREATE = 1;
    private static final int PET_DETAIL = 3;
    private static final int IMAGE_SELECT = 2;
    private static final int PET_TAG = 1;
    private static final int PET_CHARACTER = 2;
    /**
     * Exposed through getMaxTags. addTag itself enforces whatever max its caller passes.
     */
    private final int MAX_TAGS = 3;
}
