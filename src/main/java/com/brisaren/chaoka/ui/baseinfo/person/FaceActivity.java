package com.brisaren.chaoka.ui.baseinfo.person;

import com.brisaren.chaoka.ui.web.WebViewActivity;

/**
 * Face-check web page: a WebViewActivity on the "url" extra ("type" optional), with the same
 * bridge and operate(int).
 */
public class FaceActivity extends WebViewActivity {
}
