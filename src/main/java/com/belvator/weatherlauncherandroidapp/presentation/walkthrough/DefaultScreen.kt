/*
 * Draws the walkthrough's default-launcher step in two layouts and the consent line shown under
 * it. DefaultScreen is the live one. It colours the navigation bar to match, reports one
 * impression event when it enters composition, plays a looping Lottie animation and lists three
 * features. Its button reports a click, hands control to the caller through onButtonClicked, and
 * then opens the default-app prompt if the app is not yet the default launcher. PlainDefaultScreen
 * builds a static layout from AppIcon, headerPainter, Info and PlatformRoundButton, and its button
 * just calls onNavigate. ClickableAnnotatedText turns taps on two underlined words into a tracked
 * event and a page opened through the URI handler.
 */
package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.weatherlauncherandroidapp.ui.theme.blue80

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.ui.theme.Blue80
import com.belvator.weatherlauncherandroidapp.utils.DefaultUtility

/**
 * Renders the plain layout in dark mode with a no-op callback, so the preview needs no navigation.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DefaultScreenPreview() {
    PlainDefaultScreen(
        onNavigate = { }
    )
}

/**
 * Stacks a header row, a centred prompt and a full-width button. The only interaction is the
 * button, which calls onNavigate directly, so any tracking or launcher check belongs to the
 * caller.
 */
@Composable
fun PlainDefaultScreen(
    onNavigate: () -> Unit,
) {
    Surface(
        Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier
        ) {
            // The icon keeps its fixed 120dp size. The header column beside it takes 95% of the
            // width available to it, with 24dp padding on its start side and 48dp on top.
            Row {
                AppIcon(
                    iconSize = 120.dp
                )
                Column(
                    Modifier
                        .fillMaxWidth(0.95f)
                        .padding(24.dp, 48.dp, 0.dp, 0.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = headerPainter(),
                        contentDescription = "Header",
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth()

                    )
                }
            }
           // This spacer and the one after the prompt have equal weight, so the height left over
           // by the header and button is split evenly between them. That keeps the prompt midway
           // between the two.
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Info(
                header = "Set Cloudy as your default launcher?",
                body = "We recommend this so you can quickly find what you’re looking for at all times"
            )
            Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Column(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.9f),
                Arrangement.SpaceEvenly
            ) {
                // The label keeps its 8dp padding at the start, and the arrow is aligned to
                // CenterEnd of a full-width Box, so the two sit at opposite ends of the button.
                // The automirrored icon flips in right-to-left layouts.
                PlatformRoundButton(content = { Box (Modifier.fillMaxWidth()) {
                    Text(
                        text = "Get Started",
                        Modifier.padding(8.dp),
                        color = blue80,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Justify)
                    Image(
                        Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "button",
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        colorFilter = ColorFilter.tint(blue80)
                    )
                                              }
                },
                    height = 72.dp,
                    onClick = onNavigate
                )
            }
        }
    }
}

/**
 * Order on the button matters to callers: the click event is sent and onButtonClicked runs before
 * the launcher check. Navigation is therefore requested whether or not the system prompt is shown
 * afterwards.
 */
@Composable
fun DefaultScreen(onButtonClicked: () -> Unit) {
    val context = LocalContext.current
    // Starts true so the effect below fires on first composition. Because the flag lives in
    // remember, it is reset when this screen leaves composition and returns, so the impression is
    // reported once per entry, not once per install.
    val showWalkthroughEvent = remember { mutableStateOf(true) }
    val view = LocalView.current
    // Runs after every successful recomposition and re-applies the colour, so the bar keeps
    // matching the Blue80 background. It reaches the window by treating the view's context as the
    // hosting Activity.
    SideEffect {
        val window = (view.context as Activity).window
        window.navigationBarColor = Blue80.toArgb()
    }
    // Report the welcome impression only once
    LaunchedEffect(showWalkthroughEvent.value) {
        // The effect is keyed on the flag. The first run sees true, tracks the event and sets the
        // flag to false; that change of key restarts the effect. The second run sees false and
        // does nothing, so later recompositions never repeat the event.
        if (showWalkthroughEvent.value) {
            EventTracker.trackEvent(context, "walkthrough_welcome_impression")
            showWalkthroughEvent.value = false
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Blue80)
    ) {
        Column(
            horizontalAlignment = Start,
            verticalArrangement = Top
        ) {
            // The composition is null until the raw resource is parsed, so the animation area
            // starts out blank. The fixed 300dp box reserves the space, so the text below does not
            // move when the 250dp animation appears.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.wt_default_launcher_anim))
            Box(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .height(300.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .align(Alignment.Center),
                    iterations = LottieConstants.IterateForever
                )
            }
            Column(
                modifier = Modifier.padding(
                    bottom = 36.dp,
                    start = 36.dp,
                    end = 36.dp
                ),
                verticalArrangement = Top, horizontalAlignment = Start
            ) {
                Text(
                    text = "Set Us As Your", fontSize = 25.sp
                )
                Text(
                    text = "Default App",
                    style = MaterialTheme.typography.bodyLarge
                )

                // Three identical rows, each a 20dp-wide cloud icon followed by a label indented
                // 12dp. Adding a feature means adding another Row of the same shape.
                Column(
                    verticalArrangement = Top,
                    horizontalAlignment = Start,
                ) {
                    Row(
                        verticalAlignment = CenterVertically,
                        modifier = Modifier.padding(
                            top = 8.dp,
                            bottom = 8.dp
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cloud),
                            contentDescription = "cloud",
                            modifier = Modifier.width(20.dp)
                        )
                        Text(
                            text = "Intuitive Home Screen Layout",
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    }
                    Row(
                        verticalAlignment = CenterVertically,
                        modifier = Modifier.padding(
                            top = 8.dp,
                            bottom = 8.dp
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cloud),
                            contentDescription = "cloud",
                            modifier = Modifier.width(20.dp)
                        )
                        Text(
                            text = "Swipe Right For Quick Forecast",
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    }
                    Row(
                        verticalAlignment = CenterVertically,
                        modifier = Modifier.padding(
                            top = 8.dp,
                            bottom = 8.dp
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cloud),
                            contentDescription = "cloud",
                            modifier = Modifier.width(20.dp)
                        )
                        Text(
                            text = "Live & Accurate Reporting",
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    }
                }
                // The launcher check uses the fixed package string below; when it reports true,
                // the prompt is skipped. context comes from LocalContext and is cast with as?, so
                // a context that is not an Activity reaches openDefaultPrompt as null instead of
                // throwing. The Int passed to RoundedCornerShape is read as a percentage of the
                // shorter side, not as dp.
                Button(
                    onClick = {
                        EventTracker.trackEvent(context, "walkthrough_welcome_click")
                        onButtonClicked.invoke()
                        if (!DefaultUtility.isDefaultLauncher(
                                context,
                                "com.belvator.weatherlauncherandroidapp"
                            )
                        ) {
                            DefaultUtility.openDefaultPrompt(context as? Activity)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 20.dp),
                    shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White
                    )
                ) {
                    Text("GET STARTED", color = Blue80)
                }
                // Sits inside the padded column, so the consent line shares the 36dp side margins
                // of the button above it.
                ClickableAnnotatedText()
            }
        }
    }
}

/**
 * Builds one white 14sp string in which "Privacy" and "Terms" carry annotations tagged URL. A tap
 * is matched to an annotation by character offset, an event is tracked for the matched word, and
 * the matching page is opened through LocalUriHandler.
 */
@Composable
fun ClickableAnnotatedText() {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.White, fontSize = 14.sp
            )
        ) {
            append("By continuing you accept our ")
            // The annotation covers exactly the text appended before pop(). The prefix is 29
            // characters, so "Privacy" spans offsets 29 to 35. After the five-character " and ",
            // "Terms" spans offsets 41 to 45.
            pushStringAnnotation(tag = "URL", annotation = "Privacy")
            withStyle(
                style = SpanStyle(
                    color = Color.White, textDecoration = TextDecoration.Underline
                )
            ) {
                append("Privacy")
            }
            // pop() closes only the string annotation, because the inner withStyle has already
            // closed its underline span. Text appended afterwards keeps the outer white style
            // without an underline.
            pop()
            append(" and ")
            pushStringAnnotation(tag = "URL", annotation = "Terms")
            withStyle(
                style = SpanStyle(
                    color = Color.White, textDecoration = TextDecoration.Underline
                )
            ) {
                append("Terms")
            }
            pop()
        }
    }

    // Setting both start and end to the tapped offset returns the annotations that cover that
    // character. A tap at offset 10 in the prefix finds none and does nothing, while a tap at
    // offset 31 finds "Privacy".
    ClickableText(text = annotatedString, onClick = { offset ->
        annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()?.let { annotation ->
                val url = when (annotation.item) {
                    "Privacy" -> {
                        EventTracker.trackEvent(context, "walkthrough_privacy_click")
                        "https://www.product-site.example/privacy-policy"
                    }

                    "Terms" -> {
                        EventTracker.trackEvent(context, "walkthrough_terms_click")
                        "https://www.product-site.example/terms-of-service"
                    }

                    else -> null
                }
                // Only the two known items produce a URL. Any other annotation item leaves url
                // null, so the tap is ignored and no event is sent.
                if (url != null) uriHandler.openUri(url)
            }
    })
}
