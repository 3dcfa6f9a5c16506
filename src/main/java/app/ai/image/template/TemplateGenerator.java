package app.ai.image.template;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telsalix.cameraorpcts.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.dismiss.ImageCompressor;
import app.ads.gate.AdGateManager;
import app.ai.image.core.template.EffectSticker;
import app.ai.image.template.player.video.PhotoLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Makes a template's AI result from the user's photo behind the reward ad: as the ad is asked for, the
 * photo is compressed and uploaded to the image server, the generation task is created and its result
 * polled; when the ad was watched to its end (the reward) and the task has ended, the result page opens (or a
 * failure is told), with the loading dialog between the ad's end and the task's. An ad that ends without the
 * reward unlocks no result.
 */
public final class TemplateGenerator {
    static final long POLL_INTERVAL_MS = 1000;
    static final int MAX_POLLS = 60;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final FragmentActivity activity;
    private final ImageTemplate template;
    private final String photoPath;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PhotoLoader loading;
    private boolean started;
    private boolean adDone;
    private boolean rewardGranted;
    private boolean workDone;
    private VideoInfo result;

    private TemplateGenerator(FragmentActivity activity, ImageTemplate template, String photoPath) {
        this.activity = activity;
        this.template = template;
        this.photoPath = photoPath;
    }

    public static void start(FragmentActivity activity, ImageTemplate template, String photoPath) {
        new TemplateGenerator(activity, template, photoPath).run();
    }

    private void run() {
        Function0<Unit> onShow = () -> {
            startWork();
            return Unit.INSTANCE;
        };
        Function0<Unit> nothing = () -> Unit.INSTANCE;
        Function0<Unit> rewarded = () -> {
            adDone = true;
            rewardGranted = true;
            finishIfReady();
            return Unit.INSTANCE;
        };
        Function0<Unit> unrewarded = () -> {
            adDone = true;
            finishIfReady();
            return Unit.INSTANCE;
        };
        AdGateManager.INSTANCE.showAdWithFallback(activity, onShow, nothing, unrewarded, rewarded, unrewarded);
    }

    private void startWork() {
        if (started) {
            return;
        }
        started = true;
        executor.execute(() -> {
            VideoInfo info = null;
            try {
                String imageUrl = ImageCompressor.INSTANCE.resolveMode(template.engine == null ? "" : template.engine,
                        photoPath, null, template.getTemplateId(), true);
                EffectSticker task = ActionHandler.getInstance().createTask(imageUrl);
                for (int i = 0; i < MAX_POLLS; i++) {
                    info = ActionHandler.getInstance().queryResult(task.getId());
                    if (!info.getPlayableUrl().isEmpty()) {
                        break;
                    }
                    info = null;
                    Thread.sleep(POLL_INTERVAL_MS);
                }
            } catch (Exception e) {
                info = null;
            }
            VideoInfo done = info;
            main.post(() -> {
                result = done;
                workDone = true;
                finishIfReady();
            });
        });
    }

    private void finishIfReady() {
        if (!adDone || activity.isFinishing()) {
            return;
        }
        if (!rewardGranted) {
            // the result waits behind the reward: an ad closed early or not shown unlocks nothing
            Toast.makeText(activity, R.string.ai_reward_needed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!workDone) {
            if (loading == null) {
                loading = PhotoLoader.settings.create();
                loading.show(activity.getSupportFragmentManager(), PhotoLoader.LOAD_KEY);
            }
            return;
        }
        if (loading != null) {
            loading.dismissAllowingStateLoss();
        }
        if (result != null) {
            app.ai.image.template.classify.StringDecoder.start(activity, result);
        } else {
            Toast.makeText(activity, R.string.ai_generate_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
