package velvolor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.telsalix.cameraorpcts.R;

import java.util.List;

import app.ai.image.template.TemplateGenerator;
import app.camera.ui.home.template.ActionHandler;
import app.camera.ui.home.template.BitmapLoader;
import app.camera.ui.home.template.tab.CacheWriter;
import app.camera.ui.home.template.tab.TemplatePageFragment;
import app.media.ui.feature.template.DialogHost;
import core.main.common.feature.ui.template.emotion.adapter.TipView;

/**
 * The AI template screen: the template tab page (category tabs over a pager of category pages, each
 * template a playing preview) above the template strip (groups, shuffle, selection). When the photo for
 * a chosen template comes back from the photo pickers, the screen generates the template's result.
 */
public final class TemplateActivity extends AppCompatActivity implements TipView {
    public static final Companion Companion = new Companion();
    private static volatile String pageId = "";

    private CacheWriter tabPage;
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_template_activity);
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.ai_template_container);
        if (page == null) {
            page = new CacheWriter();
            getSupportFragmentManager().beginTransaction().add(R.id.ai_template_container, page).commitNow();
        }
        tabPage = (CacheWriter) page;
        EmotionTemplateView strip = findViewById(R.id.ai_template_strip);
        ExceptionLayout stripState = findViewById(R.id.ai_template_strip_state);
        stripState.setReloadOnclickListener(strip::loadTemplates);
        strip.setExceptionLayout(stripState);
        strip.setOnTemplateHandleListener(this);
        strip.loadTemplates();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!loaded) {
            loaded = true;
            tabPage.loadTemplates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogHost.Request request = DialogHost.takeRequest();
        if (request != null) {
            TemplateGenerator.start(this, request.template, request.photo);
        }
    }

    /** A template chosen in the strip: its category's tab, then its page. */
    @Override
    public void onTemplateSelected(core.main.common.feature.model.data.entity.item.ActionHandler template) {
        List<BitmapLoader> tabs = ActionHandler.INSTANCE.get().getTemplates();
        TabLayout tabLayout = findViewById(R.id.template_tab_layout);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == template.getCategoryId() && tabLayout != null && tabPage.fragments != null) {
                tabLayout.selectTab(tabLayout.getTabAt(i));
                Fragment categoryPage = tabPage.fragments.get(i);
                if (categoryPage instanceof TemplatePageFragment) {
                    ((TemplatePageFragment) categoryPage).showTemplate(template.getId());
                }
                return;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The page the screen was opened from (for the reports). */
        public void setPageId(String id) {
            pageId = id;
        }

        public String getPageId() {
            return pageId;
        }
    }
}
